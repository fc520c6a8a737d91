package web.bridge;

/** A handler of "nativestorage://" commands, as StorageHandlerRegistry holds them. */
public interface StorageHandler {
}
