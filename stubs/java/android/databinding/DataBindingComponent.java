// Stand-in for com.android.databinding:library v2 (not served): the component type the generated bindings pass on.
package android.databinding;

public interface DataBindingComponent {
}
