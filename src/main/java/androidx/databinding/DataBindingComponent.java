/*
 * Stands in for the androidx.databinding.DataBindingComponent interface that the data-binding
 * compiler normally generates for the app (databinding-runtime 9.0.0 does not ship it). The app
 * declares no instance binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
