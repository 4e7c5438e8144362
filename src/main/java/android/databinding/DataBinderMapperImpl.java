package android.databinding;

/**
 * The app's merged mapper: DataBindingUtil asks it, and through it the app's mapper and the
 * mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app module's generated mapper is the only mapper merged here.
    addMapper(new com.zalratec.vmnovel.DataBinderMapperImpl());
  }
}
