package com.galnodor.eirless;

import static com.galnodor.dugui.DriverSession.click;
import static com.galnodor.dugui.DriverSession.open;
import static com.galnodor.dugui.DriverSession.settle;
import static com.galnodor.dugui.DriverSession.started;
import static com.galnodor.dugui.DriverSession.text;
import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galnodor.eirless.view.activity.IndexActivity;
import com.galnodor.eirless.view.activity.OpAtuhActivity;
import com.solvedor.config.UserEntity;
import com.solvedor.config.UserSpf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import testing.TestSupport;

/** Jobs of the dispatcher (role 1, seed user 1301) and the fleet manager (role 2, seed user 1302). */
@RunWith(RobolectricTestRunner.class)
public class OperatorJobsTest {

    /** Signs the seed user in with the role, as the module links leave it. */
    static Map<String, Object> signIn(String id, int role) {
        TestSupport.startBackend();
        UserSpf.clearAll();
        Backend.state().tokens.put("tk-" + id, id);
        UserSpf.setBearerAuthorization("tk-" + id);
        Map<String, Object> member = (Map<String, Object>) Backend.state().find("users", "users", "id", id).get("member");
        UserSpf.setUserEntity(new ObjectMapper().convertValue(Map.of("dataset", List.of(Map.of("memberInfo", member))), UserEntity.class));
        UserSpf.setRole(role);
        return member;
    }

    static IndexActivity home() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        return index;
    }

    @Test
    public void operatorHomeShowsCompanyAndCounts() {
        signIn("1301", 1);
        IndexActivity index = home();
        assertEquals("企业名称：星河港运物流股份公司", text(index.getWindow().getDecorView(), R.id.tvCompanyName));
        assertEquals("2个可派单", text(index.getWindow().getDecorView(), R.id.tvDidpatchOrdeNum));
        assertEquals("5个可撤单", text(index.getWindow().getDecorView(), R.id.tvCancelOrderNum));
        assertEquals("2个可改派单", text(index.getWindow().getDecorView(), R.id.tvChangeOrderNum));
        assertEquals("1个待接单", text(index.getWindow().getDecorView(), R.id.tvReceiveOrderNum));
    }

    @Test
    public void withoutEirTheListsAskForIt() {
        signIn("1301", 1);
        UserSpf.getMemberInfoBean().setBindEir("0");
        IndexActivity index = home();
        click(index.findViewById(R.id.llDidpatchOrder));
        assertEquals("请先开通EIR电子凭证", ShadowToast.getTextOfLatestToast());
        assertEquals(OpAtuhActivity.class.getName(), started(index).getComponent().getClassName());
    }
}
