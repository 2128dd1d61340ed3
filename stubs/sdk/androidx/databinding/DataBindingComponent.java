// Stand-in for the androidx data-binding runtime, which no registry here serves: the component
// handed to bindings. The app binds no custom adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
