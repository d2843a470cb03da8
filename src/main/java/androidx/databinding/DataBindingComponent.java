package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates this interface per app, with
 * one getter per class that holds instance binding adapters; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
