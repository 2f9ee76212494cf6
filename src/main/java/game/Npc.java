/*
 * A character shown in a dialog, holding its avatar id; the start dialog is expected to carry
 * 1139.
 */
package game;

public class Npc
{

    public int avatarId;

    public Npc(int i, int j, int k, int l, int i1, int j1)
    {
    }
}
