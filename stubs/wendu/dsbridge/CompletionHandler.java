package wendu.dsbridge;

/** Stand-in for DSBridge's CompletionHandler: the one member that the app calls. */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
