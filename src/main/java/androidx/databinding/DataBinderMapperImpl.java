package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by this name; it merges the app's layouts into the
 * runtime's lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pe.com.lorletix.movistarcontigo.DataBinderMapperImpl());
  }
}
