package unnamed;

import java.io.File;

/**
 * License client, as its callers use it.
 */
public class LicenseClient {
    private String text;
    private byte[] bytes;
    private byte byteValue;
    private String text3;
    private String text4;
    private long amount;
    private String text5;
    private String text6;
    private String text7;
    private String text8;
    private String text9;
    private String text10;
    private String text11;
    private String text12;
    private String text13;
    private Boolean flag;
    private File file;
    private HostIdentity hostIdentity;
    private String text2;

    public LicenseClient(String text, HostIdentity hostIdentity, String text2) {
        this.text = text;
        this.hostIdentity = hostIdentity;
        this.text2 = text2;
    }

    public void call(String text, byte[] bytes, byte byteValue) {
        this.text = text;
        this.bytes = bytes;
        this.byteValue = byteValue;
    }

    public void call(String text, byte[] bytes, byte byteValue, String text3) {
        this.text = text;
        this.bytes = bytes;
        this.byteValue = byteValue;
        this.text3 = text3;
    }

    public void call(String text, byte[] bytes, byte byteValue, String text3, String text4) {
        this.text = text;
        this.bytes = bytes;
        this.byteValue = byteValue;
        this.text3 = text3;
        this.text4 = text4;
    }

    public void call(String text, byte[] bytes, byte byteValue, String text3, long amount) {
        this.text = text;
        this.bytes = bytes;
        this.byteValue = byteValue;
        this.text3 = text3;
        this.amount = amount;
    }

    public void call(String text, byte[] bytes, byte byteValue, String text3, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, String text12, String text13, Boolean flag) {
        this.text = text;
        this.bytes = bytes;
        this.byteValue = byteValue;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.flag = flag;
    }

    public void writeTo(File file) {
        this.file = file;
    }
}
