/*
 * Sends analytics events through TCAgent with the application context, with an optional label and
 * parameters.
 */
package app.download.util;

import com.calvivik.m.AppContext;
import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

/** Analytics events, sent through TalkingData. */
public class EventTracker {
    public static void onEvent(String eventId) {
        // A null label sends the event without a label.
        TCAgent.onEvent(AppContext.getContext(), eventId, null);
    }

    public static void onEvent(String eventId, Map<String, String> params, String label) {
        // TCAgent takes the label before the parameters, the reverse of this method's order.
        TCAgent.onEvent(AppContext.getContext(), eventId, label, params);
    }

    /** The event labelled with the signed-in agent's id. */
    public static void onEventWithAgentId(String eventId) {
        // The label is the signed-in user's id turned into text.
        TCAgent.onEvent(AppContext.getContext(), eventId, String.valueOf(AppContext.getUserInfo().getUserId()));
    }

    public static void trackEvent(String eventId, String label) {
        TCAgent.onEvent(AppContext.getContext(), eventId, label);
    }
}
