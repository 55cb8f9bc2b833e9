/*
 * Registers the com.talteto.guoxue binding mapper with the merged data binding lookup.
 */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talteto.guoxue.DataBinderMapperImpl());
  }
}
