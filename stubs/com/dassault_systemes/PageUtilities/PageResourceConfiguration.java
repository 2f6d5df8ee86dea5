// Stand-in for the PLM server's API: the languages of its pages.
package com.dassault_systemes.PageUtilities;

public class PageResourceConfiguration {

	public enum language {
		en("en"), fr("fr"), de("de"), ja("ja"), it("it"), es("es"), zh_cn("zh-cn");

		private final String code;

		language(String code) {
			this.code = code;
		}

		@Override
		public String toString() {
			return code;
		}
	}
}
