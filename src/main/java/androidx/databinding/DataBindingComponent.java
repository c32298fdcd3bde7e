package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for the app. No binding adapter in
 * this build is an instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
