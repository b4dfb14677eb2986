package androidx.databinding;

/**
 * Stand-in for the data-binding runtime: the component handed to bindings (no binding adapters
 * are declared, so it has no members).
 */
public interface DataBindingComponent {
}
