/* Stands in for the build tool's generated androidx.databinding.DataBindingComponent, which the
 * data-binding compiler writes per app and no artifact ships. The app's only binding adapter
 * (BindAdapter.imageUrl) is static, so the generated interface would declare no getters. */
package androidx.databinding;

public interface DataBindingComponent {
}
