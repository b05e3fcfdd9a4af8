package app.callback;

public interface ListenerTag {

}
