/*
 * Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
 * normally generates (databinding-runtime 9.0.0 does not ship it). DataBindingUtil loads this
 * class; it hands every lookup to the app's mapper and the mappers that one depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.DataBinderMapperImpl());
  }
}
