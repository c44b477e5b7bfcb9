/* Stand-in for the data binding runtime (androidx.databinding:databinding-runtime / -adapters, not served by the registry): only the members the generated bindings call. */
package androidx.databinding;

public interface DataBindingComponent {
}
