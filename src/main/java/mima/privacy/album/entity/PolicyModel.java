package mima.privacy.album.entity;

/**
 * 描述：获取协议
 */
public class PolicyModel {

    /**
     * Public fields with no defaults. obj stays null when it is absent. The code constants repeat
     * those in AdConfigModel.
     */
    public int code;
    public String msg;

    public Obj obj;

    public static class Obj {
        public String privContent;
    }

    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;
}
