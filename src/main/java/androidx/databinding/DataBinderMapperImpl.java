/*
 * Registers the app's layout table with the merged mapper in the constructor, before any lookup
 * can reach it.
 */
package androidx.databinding;

/**
 * The merged root mapper that DataBindingUtil loads. The app's mapper lists the SDK's and the
 * adapters' mappers as its dependencies, and MergedDataBinderMapper adds those too.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.boom_flutter.DataBinderMapperImpl());
  }
}
