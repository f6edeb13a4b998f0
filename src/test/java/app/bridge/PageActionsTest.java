/*
 * Checks that PageActions.applyAuthType passes a form's type to the host's setAuthType and skips a
 * null form.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;

import com.app.model.protocol.form.AuthInfoForm;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class PageActionsTest {

    @Test
    public void applyAuthTypeHandsTheFormTypeToTheHost() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy stands in for LiveRoomActions and logs each call as its method name plus
        // its first argument, so a single expected entry proves that the null form made no call.
        LiveRoomActions host = (LiveRoomActions) Proxy.newProxyInstance(LiveRoomActions.class.getClassLoader(),
                new Class<?>[]{LiveRoomActions.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + args[0]);
                    return null;
                });
        AuthInfoForm form = new AuthInfoForm();
        form.type = 2;

        PageActions.applyAuthType(host, form);
        PageActions.applyAuthType(host, null);

        assertEquals(List.of("setAuthType 2"), calls);
    }
}
