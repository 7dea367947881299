/*
 * Holds an int id and seven String fields, each behind a final getter and setter that perform no
 * checks.
 */
package mima.privacy.album.entity;

public final class PolicyInfoObjModel {

	/**
	 * id defaults to 0 and every String field to the empty string, so a fresh instance returns no
	 * nulls; only a setter called with null changes that.
	 */
	private int id;
	private String privUid = "";
	private String privContent = "";
	/**
	 * channelId is a String here while ChannelIdConfig.getValue yields an Integer, so comparing
	 * the two needs a conversion.
	 */
	private String channelId = "";
	private String channelName = "";
	private String channelType = "";
	private String pageUrl = "";
	private String createDate = "";

	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getPrivUid() {
		return this.privUid;
	}

	public final void setPrivUid(String privUid) {
		this.privUid = privUid;
	}

	public final String getPrivContent() {
		return this.privContent;
	}

	public final void setPrivContent(String privContent) {
		this.privContent = privContent;
	}

	public final String getChannelId() {
		return this.channelId;
	}

	public final void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public final String getChannelName() {
		return this.channelName;
	}

	public final void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public final String getChannelType() {
		return this.channelType;
	}

	public final void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public final String getPageUrl() {
		return this.pageUrl;
	}

	public final void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	public final String getCreateDate() {
		return this.createDate;
	}

	public final void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * Prints only pageUrl, so toString output of this object, or of a PolicyInfoModel holding it,
	 * omits privContent and the channel fields.
	 */
	public String toString() {
		return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
	}

}
