// Stand-in for android.arch.lifecycle:viewmodel (not served): the members the support library and the app call.
package android.arch.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
