// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by any registry
// here). The app's binding adapters are all static, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
