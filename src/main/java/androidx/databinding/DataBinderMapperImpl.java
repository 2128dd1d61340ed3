/*
 * Its constructor registers the app's generated mapper, so binding lookups for the app's layouts
 * resolve through it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil asks: the app's own layouts and the libraries' they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivetor.pros.app.DataBinderMapperImpl());
  }
}
