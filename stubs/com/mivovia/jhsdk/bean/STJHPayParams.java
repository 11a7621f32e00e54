// Stand-in for the host's order to pay.
package com.mivovia.jhsdk.bean;

public class STJHPayParams {
    private final String item, tradeID, roleID, roleName, ext;
    private final int price, serverID;

    public STJHPayParams(String item, int price, String tradeID, int serverID, String roleID, String roleName, String ext) {
        this.item = item;
        this.price = price;
        this.tradeID = tradeID;
        this.serverID = serverID;
        this.roleID = roleID;
        this.roleName = roleName;
        this.ext = ext;
    }

    public String getItem() { return item; }

    public int getPrice() { return price; }

    public String getTradeID() { return tradeID; }

    public int getServerID() { return serverID; }

    public String getRoleID() { return roleID; }

    public String getRoleName() { return roleName; }

    public String getExt() { return ext; }
}
