// Stand-in for JPush (cn.jpush.android.api.CustomMessage): a custom push message; the app reads none of its contents.
package cn.jpush.android.api;

public class CustomMessage {
}
