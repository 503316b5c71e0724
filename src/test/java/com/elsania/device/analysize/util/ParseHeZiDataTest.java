package com.elsania.device.analysize.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elsania.device.analysize.entity.EyeResultBean;
import com.elsania.device.analysize.entity.EyeResultEntity;
import com.elsania.device.analysize.entity.OlEyes;
import com.elsania.device.analysize.entity.OrEyes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParseHeZiDataTest {
    private static final String FKR8900_1 = "<REF,HGC0,R,S=+00.00,C=-00.00,A=00,L,S=+00.00,C=-00.00,A=00,VD=000,NP=0,WP=0,MD=00,CT=02>";
    private static final String FKR8900_2 = "<REF,HGFF,R,S=+01.00,C=-00.75,A=180,L,S=+02.25,C=-00.50,A=180,PD=065,RV=00,LV=00,ST=375,MST=0000,NPO=0,WPO=0,NP=0,WP=1,NPG=27,SW=08,V=0> Ver007.54";

    private static String or(Map<?, OrEyes> map, Object key) {
        OrEyes e = map.get(key);
        return e.getOr_s() + " " + e.getOr_c() + " " + e.getOr_a();
    }

    private static String ol(Map<?, OlEyes> map, Object key) {
        OlEyes e = map.get(key);
        return e.getOl_s() + " " + e.getOl_c() + " " + e.getOl_a();
    }

    @Test
    public void fkr8900ReadsBothEyesAndPd() {
        EyeResultBean bean = ParseHeZiData.parseFkr8900(FKR8900_2);
        assertEquals("+01.00 -00.75 180", or(bean.getOrEyesMap(), 0));
        assertEquals("+02.25 -00.50 180", ol(bean.getOlEyesMap(), 0));
        assertEquals("065", bean.getPd());
        assertEquals("0.625", bean.getOrEar());
        assertEquals("2.00", bean.getOlEal());
    }

    @Test
    public void emptyInputGivesNull() {
        assertNull(ParseHeZiData.parseNidek(""));
    }

    @Test
    public void nidekKeysFirstRecordsAsOarOalAndReversesTheNumberedOnes() {
        String data = "\u0001DRM\u0002"
                + "OL-01.25-00.50180\u0017\nOL-01.00-00.25170\u0017\nOL-01.50-00.75175\u0017\n"
                + "OR+00.50-00.25 90\u0017\nOR-00.25-00.00010\u0017\nOR-00.25-00.00020\u0017\nOR-00.25-00.00030\u0017\n"
                + "\u0004PD64????";
        EyeResultEntity e = ParseHeZiData.parseNidek(data);
        assertEquals("[0, 1, 2, OAR]", e.getOrEyesMap().keySet().toString());
        assertEquals("+00.50 -00.25  90", or(e.getOrEyesMap(), "OAR"));
        assertEquals("030 020 010", e.getOrEyesMap().get("0").getOr_a() + " "
                + e.getOrEyesMap().get("1").getOr_a() + " " + e.getOrEyesMap().get("2").getOr_a());
        assertEquals("-01.25 -00.50 180", ol(e.getOlEyesMap(), "OAL"));
        assertEquals("175 170", e.getOlEyesMap().get("0").getOl_a() + " " + e.getOlEyesMap().get("1").getOl_a());
        assertEquals("0.375", e.getOrEar());
        assertEquals("-1.50", e.getOlEar());
        assertEquals("64", e.getPd());
    }

    private static String sw(char eye, String s, String c, String a) {
        return "SW0000000000000000000" + eye + "53.5+0.00" + s + c + a + "FE\n";
    }

    @Test
    public void sw800KeepsFourRecordsPerEyeAndAFifthEndsTheLoop() {
        StringBuilder data = new StringBuilder(sw('2', "-0.50", "-0.25", "090"));
        for (int i = 1; i <= 5; i++) {
            data.append(sw('1', "-1.25", "-0.75", "00" + i));
        }
        data.append(sw('2', "-2.00", "-0.25", "090"));
        EyeResultEntity e = ParseHeZiData.parseSw(data.toString());
        assertEquals("[0, 1, 2, 3]", e.getOrEyesMap().keySet().toString());
        assertEquals("-1.25 -0.75 004", or(e.getOrEyesMap(), "3"));
        assertEquals(1, e.getOlEyesMap().size());
        assertEquals("-0.50 -0.25 090", ol(e.getOlEyesMap(), "0"));
        assertTrue(ParseHeZiData.parseSw("no record").getOrEyesMap().isEmpty());
    }

    @Test
    public void topconReformatsZeroAndStripsWhiteSpace() {
        String data = "@S40\nID\nOAR -00.00 -0.50090\nREF\nOAL +01.25-00.00180\n\u0004";
        EyeResultEntity e = ParseHeZiData.parseTopcon(data);
        assertEquals("0 -0.50 090", or(e.getOrEyesMap(), "0"));
        assertEquals("+01.25 0 180", ol(e.getOlEyesMap(), "0"));
    }

    @Test
    public void tianleReadsTypesBRAndL() {
        String b = "S No=1 A B ES-R-R -1.25 -0.50 180 62 ES-R-L +0.50 -00.00 90 64 E";
        EyeResultBean both = ParseHeZiData.parseTianle(b);
        assertEquals("-1.25 -0.50 180", or(both.getOrEyesMap(), 0));
        assertEquals("+0.50 0 90", ol(both.getOlEyesMap(), 0));
        assertEquals("64", both.getPd());
        assertEquals("-1.50", both.getOrEar());
        assertEquals("0.50", both.getOlEal());

        EyeResultBean right = ParseHeZiData.parseTianle("S No=2 A R ES-R-R -0.75 -0.25 10 60 E");
        assertEquals("-0.75 -0.25 10", or(right.getOrEyesMap(), 0));
        assertEquals("60", right.getPd());
        assertEquals("-0.875", right.getOrEar());
        assertTrue(right.getOlEyesMap().isEmpty());
        assertNull(right.getOlEal());

        String l = "S No=3 A L ES-R-L +1.00 -0.50 5 61 E";
        EyeResultBean left = ParseHeZiData.parseTianle(l);
        assertEquals("+1.00 -0.50 5", ol(left.getOlEyesMap(), 0));
        assertEquals("0.75", left.getOlEal());
        assertTrue(left.getOrEyesMap().isEmpty());
        assertNull(left.getOrEar());

        // the test-eye reader puts either eye into one OrEyes; type B gives the right eye
        OrEyes testB = ParseHeZiData.parseTianleTestEye(b);
        assertEquals("-1.25 -0.50 180", testB.getOr_s() + " " + testB.getOr_c() + " " + testB.getOr_a());
        assertEquals("+1.00", ParseHeZiData.parseTianleTestEye(l).getOr_s());
    }

    @Test
    public void xinyuanKeepsValuesAsCaptured() {
        EyeResultEntity e = ParseHeZiData.parseXinyuan("R: S=-1.25 C=-0.50 A=180\nL:\nS = -0.00\nC = 0.25\nA = 5");
        assertEquals("-1.25 -0.50 180", or(e.getOrEyesMap(), "0"));
        assertEquals("-0.00 0.25 5", ol(e.getOlEyesMap(), "0"));
    }

    @Test
    public void tomeyRc800ReadsBothBranchesAndSkipsAFourthReading() {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            data.append("[POWER_R],A,-1.25,-0.50,00").append(i).append(',');
        }
        data.append("[POWER_L],A,+0.50,-00.00,90,");
        EyeResultEntity e = ParseHeZiData.parseTomeyrc(data.toString());
        assertEquals("[0, 1, 2]", e.getOrEyesMap().keySet().toString());
        assertEquals("-1.25 -0.50 003", or(e.getOrEyesMap(), "2"));
        assertEquals("+0.50 0 90", ol(e.getOlEyesMap(), "0"));
        assertNull(ParseHeZiData.parseTomeyrc("[POWER_R],A,,-0.50,180,"));
    }

    @Test
    public void jinggongReadsMrAndMlOnly() {
        // the fourth record has no RP field and matches the pattern's second alternative
        EyeResultEntity e = ParseHeZiData.parseJinggong(
                "SU 2,0512;SS 2;MR;R -1.25,-0.50,90;RP 12,3;RV 1;RS 2;RI 3;MC 4;SE;\n"
                + "SU 2,0512;SS 2;MR;R -1.50,-0.25,85;RP 12,3;RV 1;RS 2;RI 3;MC 4;SE;\n"
                + "SU 2,0512;SS 2;ML;R -1.00,-0.75,180;RP 12,3;RV 1;RS 2;RI 3;MC 4;SE;\n"
                + "SU 2,0512;SS 2;ML;R -2.00,-0.50,10;RV 1;RS 2;RI 3;MC 4;SE;\n");
        assertEquals(2, e.getOrEyesMap().size());
        assertEquals("-1.25 -0.50 90", or(e.getOrEyesMap(), "0"));
        assertEquals("-1.50 -0.25 85", or(e.getOrEyesMap(), "1"));
        assertEquals(2, e.getOlEyesMap().size());
        assertEquals("-1.00 -0.75 180", ol(e.getOlEyesMap(), "0"));
        assertEquals("-2.00 -0.50 10", ol(e.getOlEyesMap(), "1"));
    }

    @Test
    public void jiaLePu8800SplitsOnE() {
        EyeResultBean bean = ParseHeZiData.parseJiaLePu8800("ES-R-R -1.25 -0.50 180 62 ES-R-L +0.50 -0.25 90");
        assertEquals("-1.25 -0.50 180", or(bean.getOrEyesMap(), 0));
        assertEquals("+0.50 -0.25 90", ol(bean.getOlEyesMap(), 0));
        assertEquals("62", bean.getPd());
        assertEquals("-1.50", bean.getOrEar());
        assertEquals("0.375", bean.getOlEal());
        // an eye's map is attached only when its line is seen
        assertNull(ParseHeZiData.parseJiaLePu8800("ES-R-R -1.00 0.00 0").getOlEyesMap());
    }

    @Test
    public void fkr710TakesPdFromTheFirstTwoCharacters() {
        EyeResultBean bean = ParseHeZiData.parseFkr710("#!<REFR0164.512.00+00.00++-01.25-00.50180#!>"
                + "#!<REFL0162.012.00+00.00--+00.50-00.25090#!>");
        assertEquals("-01.25 -00.50 180", or(bean.getOrEyesMap(), 0));
        assertEquals("+00.50 -00.25 090", ol(bean.getOlEyesMap(), 0));
        assertEquals("64", bean.getPd());
        assertEquals("-1.50", bean.getOrEar());
        assertEquals("0.375", bean.getOlEal());
    }

    @Test
    public void fkr710RightStoresTheMeanUnderKey3() {
        EyeResultEntity e = ParseHeZiData.parseFkr710Right("#!<REFR0164.512.00+00.00++"
                + "-01.00-00.50180-01.25-00.50180-01.25-00.75170#!>");
        assertEquals("-01.25 -00.75 170", or(e.getOrEyesMap(), "2"));
        assertEquals("-1.17 -0.58 176.67", or(e.getOrEyesMap(), "3"));
        assertEquals("-1.46", e.getOrEar());
    }

    @Test
    public void fkr8900FallsBackToTheSingleEyePattern() {
        EyeResultBean right = ParseHeZiData.parseFkr8900(FKR8900_1);
        assertEquals("+00.00 -00.00 00", or(right.getOrEyesMap(), 0));
        assertEquals("0.00", right.getOrEar());
        assertNull(right.getPd());
        assertNull(right.getOlEyesMap());

        EyeResultBean left = ParseHeZiData.parseFkr8900("<REF,HGC0,L,S=-01.00,C=-00.50,A=90,VD=000>");
        assertEquals("-01.00 -00.50 90", ol(left.getOlEyesMap(), 0));
        assertEquals("-1.25", left.getOlEal());
        assertNull(left.getOrEyesMap());
    }

    @Test
    public void fkr8900TestEyeReadsTheFirstEyeReformatted() {
        OrEyes eye = ParseHeZiData.parseFkr8900TestEye(FKR8900_2);
        assertEquals("+01.00 -00.75 180", eye.getOr_s() + " " + eye.getOr_c() + " " + eye.getOr_a());
        OrEyes zero = ParseHeZiData.parseFkr8900TestEye(FKR8900_1);
        assertEquals("0 0 0", zero.getOr_s() + " " + zero.getOr_c() + " " + zero.getOr_a());
    }
}
