package androidx.databinding;

/**
 * DataBindingUtil's static initializer creates this class, which a normal Android build
 * generates; it hands the lookups to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Every lookup DataBindingUtil makes is passed to the mappers added here, so without this line
    // no app layout gets a binding.
    addMapper(new com.tornetor.wuyezhu.DataBinderMapperImpl());
  }
}
