/*
 * Holds only id, title, content and extras, without the SDK's broadcast time.
 */
package cn.jpush.android.data;

/** Stand-in for the JPush SDK's local notification record (see JPushInterface). */
public class JPushLocalNotification {
    private long notificationId;
    private String title;
    private String content;
    private String extras;

    public long getNotificationId() { return notificationId; }
    public void setNotificationId(long id) { notificationId = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getExtras() { return extras; }
    public void setExtras(String extras) { this.extras = extras; }
}
