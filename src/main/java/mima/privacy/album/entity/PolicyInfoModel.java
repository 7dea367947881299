/*
 * Status response with code, msg and a nested PolicyInfoObjModel, each behind final accessors.
 */
package mima.privacy.album.entity;

/**
 * 描述：获取隐私
 */
public final class PolicyInfoModel {
	private int code;

	/**
	 * msg and obj start non-null, so a fresh instance returns non-null values until a setter is
	 * given null.
	 */
	private String msg = "";

	private PolicyInfoObjModel obj = new PolicyInfoObjModel();

	public PolicyInfoModel() {
	}

	public final int getCode() {
		return this.code;
	}

	public final void setCode(int code) {
		this.code = code;
	}

	public final String getMsg() {
		return this.msg;
	}

	public final void setMsg(String msg) {
		this.msg = msg;
	}

	public final PolicyInfoObjModel getObj() {
		return this.obj;
	}

	public final void setObj(PolicyInfoObjModel obj) {
		this.obj = obj;
	}

	/**
	 * The nested object prints only its pageUrl here.
	 */
	public String toString() {
		return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ")";
	}


}
