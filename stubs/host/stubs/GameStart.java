// The start: runs the game in its host, Robolectric, since the engine and the phone are not part of
// this project. It does the host's part, starts the server stand-in, creates Eliminate (create,
// start, resume), prints what the start did, then pauses and destroys it. It answers no purchase.
// Run it with: mvn -q test -Dtest=GameStart
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.beldatra.xiaochu.Eliminate;
import cn.beldatra.xiaochu.GameBilling;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameStart {
    static final int SERVER_BILLING_TYPE = 9;

    @Test
    public void start() throws Exception {
        Host.prepare();
        GameServer server = new GameServer(SERVER_BILLING_TYPE, 1, new File("target/xiaochu.ap_"));
        try {
            ActivityController<Eliminate> controller = Robolectric.buildActivity(Eliminate.class).create().start().resume();
            Eliminate game = controller.get();
            GameBilling billing = new GameBilling();
            for (int i = 0; i < 100 && billing.getBillingType(game) != SERVER_BILLING_TYPE; i++) {
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("billing type in force: " + billing.getBillingType(game));
            System.out.println("customer id: " + billing.getCustomerId(game) + ", game id: " + billing.getGameId());
            System.out.println("key hash: " + game.getKeyHash(game));
            System.out.println("version: " + game.getVersion());
            System.out.println("engine: " + ShadowEliminate.state());
            controller.pause().stop().destroy();
            System.out.println("after pause and destroy, engine: " + ShadowEliminate.state());
        } finally {
            server.stop();
        }
    }
}
