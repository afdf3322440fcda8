package chat;

// One chat line kept by ChatLog.
public final class ChatEntry {
	public String sender;
	public String text;
	public long timestamp;

	public ChatEntry(String sender, String text, long timestamp) {
		this.sender = sender;
		this.text = text;
		this.timestamp = timestamp;
	}
}
