/*
 * Checks with JUnit 4 that the shipped data files and the XML readers build the expected maps and
 * objects: the server list, the full and quest-only game-data loads, AssetManager's load in its
 * constructor, ObjectData's square flags, a pet, and the account XML. Servers and GETXmlParse hold
 * static maps, so each test first calls the parse whose results it asserts.
 */
package com.zenvetix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.XmlReader;
import com.zenvetix.data.ObjectData;
import com.zenvetix.notifier.managers.AssetManager;
import com.zenvetix.shared.Servers;
import com.zenvetix.shared.account.CharacterType;
import com.zenvetix.shared.account.Chars;
import com.zenvetix.shared.account.Pet;

import org.junit.Test;

public class DataTest {

    @Test
    public void shippedServerListParsesAndIsQueriedIgnoringCase() throws Exception {
        Servers.parse();
        assertEquals(22, Servers.serverMap.size());
        assertEquals("USWest", Servers.getServer("uswest", Servers.QueryType.NAME).name);
        assertNotNull(Servers.getServer("LOCALHOST", Servers.QueryType.HOST));
        assertNull(Servers.getServer("nowhere", Servers.QueryType.NAME));
        assertNull(Servers.getServer("nowhere.test", Servers.QueryType.HOST));
    }

    @Test
    public void fullLoadSplitsItemsAndQuestOnlyKeepsQuests() {
        GETXmlParse.parseXMLData(false);
        assertEquals(2, GETXmlParse.groundData_Map_id.size());
        assertEquals("Water", GETXmlParse.groundData_Map_id.get(0x31).id);
        assertTrue(GETXmlParse.objectData_Map_name.containsKey("Dungeon Portal"));
        assertEquals(1792, GETXmlParse.objectData_Map_name.get("Dungeon Portal").type);
        assertEquals(1, GETXmlParse.objectData_Map_name.get("Cube God").projectiles.size);
        assertEquals("Short Sword", GETXmlParse.itemData_Map_type.get(0xa00).id);
        assertFalse(GETXmlParse.objectData_Map_name.containsKey("Short Sword"));
        assertEquals(Integer.valueOf(1), GETXmlParse.packetMap.get("HELLO"));

        GETXmlParse.parseXMLData(true);
        assertEquals(1, GETXmlParse.objectData_Map_name.size());
        assertTrue(GETXmlParse.objectData_Map_name.get("Cube God").isQuest);
        assertTrue(GETXmlParse.itemData_Map_name.isEmpty());
        assertTrue(GETXmlParse.groundData_Map_id.isEmpty());
    }

    @Test
    public void assetManagerLoadsTilesAndObjectsWhenBuilt() {
        AssetManager assets = new AssetManager();
        assertEquals("Water", assets.groundData_Map_id.get(0x31).id);
        assertEquals(1792, assets.objectData_Map_name.get("Dungeon Portal").type);
        assertEquals("Cube God", assets.objectData_Map_type.get(0x5609).id);
    }

    @Test
    public void occupySquareIsNotTakenFromEnemyOccupySquare() {
        XmlReader reader = new XmlReader();
        ObjectData enemyOnly = new ObjectData(reader.parse("<Object type=\"0x1\" id=\"A\"><EnemyOccupySquare/></Object>"));
        assertTrue(enemyOnly.enemyOccupySquare);
        assertFalse(enemyOnly.occupySquare);
        assertTrue(new ObjectData(reader.parse("<Object type=\"0x2\" id=\"B\"><OccupySquare/></Object>")).occupySquare);
    }

    @Test
    public void petReadsItsType() {
        Pet pet = new Pet(new XmlReader().parse("<Pet name=\"Rex\" type=\"32639\" instanceId=\"7\"/>"));
        assertEquals(32639, pet.type);
        assertEquals(7, pet.instanceId);
    }

    @Test
    public void accountXmlGivesCharactersAccountAndServers() {
        String xml = "<Chars nextCharId=\"3\" maxNumChars=\"2\">"
                + "<Char id=\"1\"><ObjectType>782</ObjectType><Level>20</Level><Equipment>1, 2,-1,4</Equipment><Dead/></Char>"
                + "<Char id=\"2\"><ObjectType>798</ObjectType></Char>"
                + "<Credits>5</Credits><Gifts></Gifts><Name>Tester</Name>"
                + "<Servers><Server><Name>USWest</Name><DNS>usw.test</DNS></Server></Servers></Chars>";
        Chars chars = new Chars(new XmlReader().parse(xml));
        assertEquals(3, chars.nextCharId);
        assertEquals(2, chars.characters.size);
        assertEquals(CharacterType.WIZARD, chars.characters.get(0).objectType);
        assertArrayEquals(new int[] {1, 2, -1, 4}, chars.characters.get(0).equipment);
        assertTrue(chars.characters.get(0).dead);
        assertEquals(20, chars.characters.get(1).equipment.length);
        assertFalse(chars.characters.get(1).dead);
        assertEquals(5, chars.account.credits);
        assertEquals(0, chars.account.gifts.length);
        assertEquals("Tester", chars.account.name);
        assertEquals("usw.test", chars.servers.get(0).host);
    }
}
