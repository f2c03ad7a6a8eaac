/* Stands in for the build tool's generated androidx.databinding.DataBinderMapperImpl, which the
 * data-binding compiler writes per app and no artifact ships. DataBindingUtil creates it in its
 * static initializer and asks it for every binding; it hands the app's own mapper to the merged
 * mapper, which also pulls in that mapper's dependencies (the library mappers). */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.nornevan.perinataldoctor.DataBinderMapperImpl());
  }
}
