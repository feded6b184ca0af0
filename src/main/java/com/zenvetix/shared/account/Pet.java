/*
 * Reads pet fields by name from the attributes of the element it is given, using -1 or an empty
 * string when absent, and turns each Ability child into an Ability whose type, power and points
 * stay strings.
 */
package com.zenvetix.shared.account;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

public class Pet {

	public String name;
	public int type;
	public int instanceId;
	public int rarity;
	public int maxAbilityPoxer;
	public int skin;

	public Array<Ability> abilities;

	public Pet(XmlReader.Element element) {
		name = element.getAttribute("name", "");
		type = element.getIntAttribute("type", -1);
		instanceId = element.getIntAttribute("instanceId", -1);
		rarity = element.getIntAttribute("rarity", -1);
		maxAbilityPoxer = element.getIntAttribute("maxAbilityPoxer", -1);
		skin = element.getIntAttribute("skin", -1);

		Array<XmlReader.Element> abilitiesElement = element.getChildrenByName("Ability");
		if(abilitiesElement != null) {
			// abilities is assigned only when the lookup returns an array; each Ability is an
			// inner instance tied to this Pet.
			abilities = new Array<>();
			for (XmlReader.Element abilityElement : abilitiesElement) {
				Ability ability = new Ability(abilityElement);
				abilities.add(ability);
			}
		}
	}

	public class Ability {

		public String type;
		public String power;
		public String points;

		public Ability(XmlReader.Element element) {
			type  = element.get("type",  "");
			power = element.get("power", "");
			points = element.get("points", "");
		}
	}
}
