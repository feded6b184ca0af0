/*
 * Reads account values by name from one XML element, defaulting numbers to -1 and strings to
 * empty, and splits Gifts into ints via XmlUtils.stringToIntArray. The inner Vault turns each
 * Chest child's text into one int array, in document order.
 */
package com.zenvetix.shared.account;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.zenvetix.shared.utils.XmlUtils;

public class XMLAccount {

	public int credits;
	public int fortuneToken;
	public int nextCharSlotPrice;
	public long accountId;
	public boolean verifiedMail;

	public Vault vault;
	public int[] gifts;
	public String originating;
	public int cleanPasswordStatus;
	public String name;

	public XMLAccount(XmlReader.Element element) {
		credits = element.getInt("Credits", -1);
		fortuneToken = element.getInt("FortuneToken", -1);
		nextCharSlotPrice = element.getInt("NextCharSlotPrice", -1);
		accountId = element.getInt("AccountId", -1);
		// verifiedMail is true if the element's whole text form contains VerifiedEmail anywhere,
		// including in nested children or text.
		verifiedMail = element.toString().contains("VerifiedEmail");
		gifts = XmlUtils.stringToIntArray(element.get("Gifts", ""));
		originating = element.get("Originating", "");
		cleanPasswordStatus = element.getInt("cleanPasswordStatus", -1);
		name =  element.get("Name", "");
	}

	public class Vault {

		public Array<int[]> chests;

		public Vault(XmlReader.Element element) {
			chests = new Array<>();
			Array<XmlReader.Element> chestsElement = element.getChildrenByName("Chest");
			if(chestsElement != null) {
				chests = new Array<>();
				for (XmlReader.Element chestElement : chestsElement) {
					int[] array = XmlUtils.stringToIntArray(chestElement.getText());
					chests.add(array);
				}
			}
		}
	}
}
