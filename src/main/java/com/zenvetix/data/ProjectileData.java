/*
 * Holds one projectile's settings read from a Projectile element; the no-argument constructor
 * keeps the declared defaults.
 */
package com.zenvetix.data;

import com.badlogic.gdx.utils.XmlReader;

public class ProjectileData {

    public String objectId ="";
    public float speed = 0.0f;

    public int maxDamage = 0;
    public int minDamage = 0;
    public int lifetimeMS = 0;

    public boolean multiHit = false;
    public boolean passesCover;
    public boolean armorPiercing;
    public boolean particleTrail;
    public int intensity;
    public int particleTrailColor;
    public boolean wavy;
    public boolean parametric;
    public boolean boomerang;
    public float amplitude;
    public float frequency;
    public float magnitude;

    public int size;
    /**
     * Each setting comes from an attribute or a child element's text and falls back to the given
     * default when absent.
     */
    public ProjectileData(XmlReader.Element element) {
        objectId = element.get("ObjectId", "0");
        // LifetimeMS is parsed as a float and truncated toward zero, so 1500.9 becomes 1500.
        lifetimeMS = (int) element.getFloat("LifetimeMS", 0.0f);
        maxDamage = element.getInt("MaxDamage", 0);
        minDamage = element.getInt("MinDamage", 0);
        speed = element.getFloat("Speed", 0.0f);
        // getBoolean parses the text, so only the text true, in any case, sets these flags; an
        // empty element leaves them false.
        multiHit = element.getBoolean("MultiHit", false);
        parametric = element.getBoolean("Parametric", false);
        magnitude = element.getFloat("Magnitude", 0.0f);
        amplitude = element.getFloat("Amplitude", 0.0f);
        frequency = element.getFloat("Frequency", 0.0f);
        wavy = element.getBoolean("Wavy", false);
        boomerang = element.getBoolean("Boomerang", false);
        size = element.getInt("Size", -1);
    }

    public ProjectileData() {}
}
