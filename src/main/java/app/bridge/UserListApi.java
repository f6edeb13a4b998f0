/*
 * Single asynchronous request whose UserListP result arrives through its callback.
 */
package app.bridge;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.UserListP;

public interface UserListApi {

    void fetchUsers(RequestDataCallback<UserListP> callback);
}
