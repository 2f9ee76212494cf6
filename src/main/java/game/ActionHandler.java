/*
 * Callback contract: a Command hands its stored action code and parameter to perform, and each
 * implementer branches on the code.
 */
package game;

public interface ActionHandler
{

    public abstract void perform(int i, Object obj);
}
