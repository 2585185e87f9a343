/*
 * Plain JUnit tests, without the Robolectric runner, of the small rules the pages rely on. They
 * cover RxBus delivery by event type and @Subscribe, NumberUtils count formatting, TimeUtils mm:ss
 * output, and JumpUrlUtils spm building and null-origin handling.
 */
package com.dramerex;

import static org.junit.Assert.*;

import com.dramerex.lib_common.rxbus.RxBus;
import com.dramerex.lib_common.rxbus.Subscribe;
import com.dramerex.lib_common.utils.NumberUtils;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.lib_coremodel.events.LoginStateChangeListener;
import com.dramerex.lib_coremodel.events.VideoShowLoginListener;
import com.dramerex.lib_coremodel.utils.JumpUrlUtils;
import com.dramerex.lib_coremodel.utils.TimeUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules the pages rest on: the event bus, count and time formats, and the spm. */
public class RulesTest {

    public static class LoginEvents {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onLoginState(LoginStateChangeListener.LoginStateEvent event) {
            received.add(event);
        }

        public void notAnnotated(LoginStateChangeListener.LoginStateEvent event) {
            received.add("not annotated");
        }
    }

    @Test
    public void busDeliversOnlyMatchingEventsAndStopsAfterUnregister() {
        LoginEvents subscriber = new LoginEvents();
        RxBus.getInstance().register(subscriber);
        // A ShowLoginEvent doesn't match the handler's parameter type, so nothing is received.
        RxBus.getInstance().post(new VideoShowLoginListener.ShowLoginEvent("v1"));
        assertTrue(subscriber.received.isEmpty());
        LoginStateChangeListener.LoginStateEvent event = new LoginStateChangeListener.LoginStateEvent();
        RxBus.getInstance().post(event);
        // Exactly one entry, the event itself, shows that the unannotated method was skipped.
        assertEquals(List.of(event), subscriber.received);
        RxBus.getInstance().unregister(subscriber);
        // After unregister, a repost leaves the count at 1.
        RxBus.getInstance().post(event);
        assertEquals(1, subscriber.received.size());
    }

    @Test
    public void countsFromTenThousandShowInWan() {
        // 9999 stays plain. From 10000 the value is cut to one decimal, not rounded: 1234567 gives
        // 123.4, not 123.5.
        assertEquals("9999", NumberUtils.formatCount(9999));
        assertEquals("1.0万", NumberUtils.formatCount(10000));
        assertEquals("1.2万", NumberUtils.formatCount(12345));
        assertEquals("123.4万", NumberUtils.formatCount(1234567));
    }

    @Test
    public void secondsShowAsMinutesAndSeconds() {
        assertEquals("00:00", TimeUtils.formatSeconds(0));
        assertEquals("01:05", TimeUtils.formatSeconds(65));
        // Minutes are not capped at 59, since there is no hour field: 3661 s gives 61:01.
        assertEquals("61:01", TimeUtils.formatSeconds(3661));
    }

    @Test
    public void spmIsBuiltFromThePageAndMissingOriginKeepsTheBean() {
        JumpUrlBean bean = new JumpUrlBean();
        bean.setOrigin("app_home");
        // A null source leaves the bean's existing origin in place.
        JumpUrlUtils.copyOrigin(null, bean);
        assertEquals("app_home", bean.getOrigin());
        bean.setOrigin_module("b7");
        bean.setOrigin_page("p2");
        bean.setOrigin_item("t6");
        bean.setOrigin_id("1001");
        assertEquals("b7.p2.t6.1001", JumpUrlUtils.buildSpm(bean));
    }
}
