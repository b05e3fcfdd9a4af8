/*
 * Generic holder for a server reply: an integer code, a message and typed data, with isSuccess
 * comparing the code against SUCCESS.
 */
package app.net;

public class ApiResponse<T> {
    /**
     * Both JsonResponseCallback and TypedResponseCallback compare the reply's "code" field with
     * this value; any other code is routed to onError.
     */
    public static final int SUCCESS = 100;
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
