package com.app.orsozoxi.Beans;

/**
 * One line of a Holy Week guide page and whether it is Arabic (otherwise Coptic).
 */
public class item_details {

	private String content;
	private boolean isarabic;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isIsarabic() {
		return isarabic;
	}

	public void setIsarabic(boolean isarabic) {
		this.isarabic = isarabic;
	}
}
