/*
 * Maps the numeric platform id from the config to a target platform.
 */
package Common.EnumDefine;

public enum EnumPlatformType {
    Laya(0),
    Cocos(1),
    Java(2);
    private int platformID = 0;
    private EnumPlatformType(int platformID) {
        this.platformID = platformID;
    }

    /**
     * The id is parsed as an int, so non-numeric text throws NumberFormatException; a number
     * matching no constant, such as 7, falls back to Java.
     */
    public static EnumPlatformType GetEnum(String id)
    {
        int intId = Integer.parseInt(id);
        EnumPlatformType[] types = EnumPlatformType.values();
        for (int i = 0; i < types.length; i++)
        {
            if (types[i].platformID==intId)
            {
                return types[i];
            }
        }
        return Java;
    }
}
