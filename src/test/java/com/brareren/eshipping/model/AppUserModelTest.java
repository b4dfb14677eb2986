/*
 * Tests AppUserModel's login and user info requests against a freshly started backend with cleared
 * preferences: a right password returns a token whose profile is then fetched and stored, and a
 * wrong password returns the server's code and message.
 */
package com.brareren.eshipping.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.TestSupport.await;

import com.brareren.eshipping.entity.AccessTokenEntity;
import com.solvedor.config.ESUserInfoEntity;
import com.solvedor.config.UserSpf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AppUserModelTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        UserSpf.clearAll();
    }

    @Test
    public void loginGivesATokenThatFetchesAndStoresTheUser() {
        AccessTokenEntity login = await(AppUserModel.login("13800000001", "0125"));
        assertEquals("200", login.getCode());
        assertTrue(login.getData().isPasswordSet());

        // The token must be stored before userInfo(), which then saves the fetched user into
        // UserSpf.
        UserSpf.setBearerAuthorization(login.getData().getToken());
        ESUserInfoEntity info = await(AppUserModel.userInfo());
        assertEquals("200", info.getCode());
        assertEquals("13800000001", UserSpf.getEsUserEntity().getLoginName());
        assertEquals("HYT1001", UserSpf.getEsUserEntity().getMbrNo());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() {
        // Gesture 0123 instead of 0125 is refused with code 6002 and null data.
        AccessTokenEntity login = await(AppUserModel.login("13800000001", "0123"));
        assertEquals("6002", login.getCode());
        assertEquals("密码错误，请重新输入", login.getMessage());
        assertNull(login.getData());
    }
}
