/*
 * Translates ad network key strings: three lookups turn a key into another string, and the fourth
 * turns it into a name read from a Network constant. Most keys the lookups compare against are the
 * static final String fields below, each built by StringDecoder.decode when the class initializes,
 * and no method writes a field. Each method is a switch on key.hashCode() whose cases test a
 * single key with equals and then either return or break to the method's fallback return. Many
 * results of mapToCanonicalKey are themselves these fields, so its output can be fed back into it
 * or into getNetworkName.
 */
package unnamed;

import com.android.report.common.Network;

/**
 * Ad network keys and the lookups that translate them into other keys or into {@link Network} names.
 * Each lookup first picks a bucket by the key's hash code, then compares the key itself.
 */
public class NetworkNameResolver {

    /**
     * Static initializers run in textual order, so each field holds its decoded value before any
     * lookup can run. The case labels in the switches are fixed integers, while these values are
     * computed, so a lookup can only match a field whose hashCode equals the label of the bucket
     * that tests it; otherwise equals is never reached and the key falls through to the fallback.
     */
    static final String networkKeyMopub = StringDecoder.decode("");
    static final String networkKeyDfp = StringDecoder.decode("");
    /**
     * Public, unlike most keys here, so code outside the package can pass or compare this exact
     * value.
     */
    public static final String networkKeyAdmob = StringDecoder.decode("");
    static final String networkKeyFacebook = StringDecoder.decode("");
    static final String networkKeyApplovin = StringDecoder.decode("");
    static final String networkKeyApplovinMax = StringDecoder.decode("");
    static final String networkKeyUnity = StringDecoder.decode("");
    /**
     * aliasKeyMopub is tested by mapToCanonicalKey, mapToShortKey and mapToLegacyKey, but
     * getNetworkName has no bucket for it; the other alias keys are tested only by
     * mapToCanonicalKey.
     */
    public static final String aliasKeyMopub = StringDecoder.decode("");
    static final String networkKeyIronSource = StringDecoder.decode("");
    static final String networkKeyAdcolony = StringDecoder.decode("");
    static final String networkKeyChartboost = StringDecoder.decode("");
    static final String networkKeyVungle = StringDecoder.decode("");
    static final String networkKeyDisplayio = StringDecoder.decode("");
    static final String aliasKeyDfp = StringDecoder.decode("");
    static final String aliasKeyCreative = StringDecoder.decode("");
    static final String aliasKeyDap = StringDecoder.decode("");
    static final String aliasKeyBaidu = StringDecoder.decode("");
    static final String networkKeyInmobi = StringDecoder.decode("");
    static final String networkKeyFyber = StringDecoder.decode("");
    static final String networkKeyToutiao = StringDecoder.decode("");
    static final String networkKeyGdt = StringDecoder.decode("");
    static final String aliasKeyFlurry = StringDecoder.decode("");
    static final String networkKeyMarketplace = StringDecoder.decode("");
    static final String aliasKey360 = StringDecoder.decode("");
    static final String networkKey360 = StringDecoder.decode("");
    static final String networkKey4399 = StringDecoder.decode("");
    static final String networkKeyBaidu = StringDecoder.decode("");
    static final String networkKeyMintegral = StringDecoder.decode("");
    static final String networkKeyOppo = StringDecoder.decode("");
    static final String networkKeyVivo = StringDecoder.decode("");
    static final String networkKeyXiaomi = StringDecoder.decode("");
    static final String networkKeyCreative = StringDecoder.decode("");
    static final String networkKeyDap = StringDecoder.decode("");
    static final String networkKeyAmazon = StringDecoder.decode("");
    static final String networkKeyFlurry = StringDecoder.decode("");
    static final String networkKeyTapjoy = StringDecoder.decode("");
    static final String networkKeyNend = StringDecoder.decode("");
    static final String networkKeyMobrain = StringDecoder.decode("");
    static final String networkKeyAdgeneration = StringDecoder.decode("");
    static final String networkKeyMaio = StringDecoder.decode("");
    static final String networkKeyAligames = StringDecoder.decode("");
    static final String aliasKeyPrebid = StringDecoder.decode("");
    static final String networkKeyTuia = StringDecoder.decode("");
    static final String aliasKeyAppnexus = StringDecoder.decode("");
    static final String networkKeyCriteo = StringDecoder.decode("");
    static final String networkKeyZhonghuiAds = StringDecoder.decode("");
    static final String networkKeyTms = StringDecoder.decode("");
    public static final String networkKeyFive = StringDecoder.decode("");
    static final String networkKeyKuaishou = StringDecoder.decode("");
    static final String networkKeyPangle = StringDecoder.decode("");
    static final String networkKeyYky = StringDecoder.decode("");
    static final String networkKeyImobile = StringDecoder.decode("");
    static final String networkKeySigmob = StringDecoder.decode("");
    static final String networkKeyPrebid = StringDecoder.decode("");
    static final String networkKeyOupeng = StringDecoder.decode("");
    public static final String networkKeyAppnexus = StringDecoder.decode("");
    public static final String networkKeyIfly = StringDecoder.decode("");
    static final String networkKeyYoudao = StringDecoder.decode("");
    static final String networkKeyAlibc = StringDecoder.decode("");
    // Not referenced by the lookups in this class.
    static final String spareNetworkKey1 = StringDecoder.decode("");
    static final String spareNetworkKey2 = StringDecoder.decode("");
    static final String spareNetworkKey3 = StringDecoder.decode("");
    static final String spareNetworkKey4 = StringDecoder.decode("");
    static final String spareNetworkKey5 = StringDecoder.decode("");
    static final String spareNetworkKey6 = StringDecoder.decode("");
    static final String spareNetworkKey7 = StringDecoder.decode("");
    public static final String spareNetworkKey8 = StringDecoder.decode("");
    public static final String spareNetworkKey9 = StringDecoder.decode("");
    public static final String spareNetworkKey10 = StringDecoder.decode("");
    public static final String spareNetworkKey11 = StringDecoder.decode("");
    public static final String spareNetworkKey12 = StringDecoder.decode("");
    static final String spareNetworkKey13 = StringDecoder.decode("");
    static final String spareNetworkKey14 = StringDecoder.decode("");

    /**
     * Returns the key listed for the input, or the decoded fallback at the end. Each bucket checks
     * exactly one field, so a string whose hash matches a case label but whose text differs gets
     * the fallback. For example, networkKeyVungle lands in bucket 1568, equals succeeds, and the
     * result is networkKeyInmobi; getNetworkName(networkKeyInmobi) then lands in bucket 1574 and
     * gives INMOBI's name. networkKeyMopub has no bucket here and gets the fallback.
     */
    public static String mapToCanonicalKey(String key) {
        // A null key throws NullPointerException here, before any case is tested; every lookup in
        // the class behaves the same way.
        switch (key.hashCode()) {
            case 49:
                if (key.equals(networkKeyDfp)) {
                    // Each case returns a different field from the one it tested, so calling the
                    // method on its own result walks a chain: networkKeyDfp gives
                    // networkKeyAdcolony, and networkKeyAdcolony (bucket 57) gives
                    // networkKeyMarketplace.
                    return networkKeyAdcolony;
                }
                break;
            case 50:
                if (key.equals(networkKeyAdmob)) {
                    // An identity mapping: networkKeyAdmob comes back unchanged, so repeated calls
                    // stay on it.
                    return networkKeyAdmob;
                }
                break;
            case 51:
                if (key.equals(networkKeyFacebook)) {
                    return networkKeyApplovin;
                }
                break;
            case 52:
                if (key.equals(networkKeyApplovin)) {
                    return networkKeyChartboost;
                }
                break;
            case 53:
                if (key.equals(networkKeyApplovinMax)) {
                    return networkKeyFacebook;
                }
                break;
            case 54:
                if (key.equals(networkKeyUnity)) {
                    // networkKeyUnity and networkKeyIronSource map to each other, so two calls
                    // starting from networkKeyUnity return networkKeyUnity.
                    return networkKeyIronSource;
                }
                break;
            case 55:
                if (key.equals(aliasKeyMopub)) {
                    // Alias keys resolve to their network keys here. Because getNetworkName tests
                    // networkKeyMopub in bucket 48, mapping aliasKeyMopub first and passing the
                    // result to getNetworkName gives MOPUB's name, which getNetworkName alone
                    // would not produce for the alias.
                    return networkKeyMopub;
                }
                break;
            case 56:
                if (key.equals(networkKeyIronSource)) {
                    return networkKeyUnity;
                }
                break;
            case 57:
                if (key.equals(networkKeyAdcolony)) {
                    return networkKeyMarketplace;
                }
                break;
            case 1567:
                if (key.equals(networkKeyChartboost)) {
                    return networkKeyFyber;
                }
                break;
            case 1568:
                if (key.equals(networkKeyVungle)) {
                    return networkKeyInmobi;
                }
                break;
            case 1569:
                if (key.equals(networkKeyDisplayio)) {
                    return networkKeyVungle;
                }
                break;
            case 1570:
                if (key.equals(aliasKeyDfp)) {
                    // Same alias pattern: aliasKeyDfp gives networkKeyDfp, which getNetworkName
                    // names through bucket 49.
                    return networkKeyDfp;
                }
                break;
            case 1571:
                if (key.equals(aliasKeyCreative)) {
                    return networkKeyCreative;
                }
                break;
            case 1572:
                if (key.equals(aliasKeyDap)) {
                    return networkKeyDap;
                }
                break;
            case 1573:
                if (key.equals(aliasKeyBaidu)) {
                    return networkKeyBaidu;
                }
                break;
            case 1574:
                if (key.equals(networkKeyInmobi)) {
                    return networkKeyDisplayio;
                }
                break;
            case 1575:
                if (key.equals(networkKeyFyber)) {
                    return networkKeyToutiao;
                }
                break;
            case 1576:
                if (key.equals(networkKeyToutiao)) {
                    return networkKeyGdt;
                }
                break;
            case 1598:
                if (key.equals(networkKeyGdt)) {
                    return networkKeyAmazon;
                }
                break;
            case 1599:
                if (key.equals(aliasKeyFlurry)) {
                    return networkKeyFlurry;
                }
                break;
            case 1600:
                if (key.equals(networkKeyMarketplace)) {
                    return networkKeyTapjoy;
                }
                break;
            case 1601:
                if (key.equals(aliasKey360)) {
                    return networkKey360;
                }
                break;
            case 1602:
                if (key.equals(networkKey360)) {
                    return networkKeyXiaomi;
                }
                break;
            case 1603:
                if (key.equals(networkKey4399)) {
                    // Another identity mapping, like networkKeyAdmob in bucket 50.
                    return networkKey4399;
                }
                break;
            case 1604:
                if (key.equals(networkKeyBaidu)) {
                    return networkKeyOppo;
                }
                break;
            case 1605:
                if (key.equals(networkKeyMintegral)) {
                    return networkKeyVivo;
                }
                break;
            case 1606:
                if (key.equals(networkKeyOppo)) {
                    return networkKeyMintegral;
                }
                break;
            case 1607:
                if (key.equals(networkKeyVivo)) {
                    return networkKeyNend;
                }
                break;
            case 1629:
                if (key.equals(networkKeyXiaomi)) {
                    return networkKeyAdgeneration;
                }
                break;
            case 1630:
                if (key.equals(networkKeyCreative)) {
                    return networkKeyMaio;
                }
                break;
            case 1631:
                if (key.equals(networkKeyDap)) {
                    return networkKeyAligames;
                }
                break;
            case 1632:
                if (key.equals(networkKeyAmazon)) {
                    return networkKeyCriteo;
                }
                break;
            case 1633:
                if (key.equals(networkKeyFlurry)) {
                    return networkKeyZhonghuiAds;
                }
                break;
            case 1634:
                if (key.equals(networkKeyTapjoy)) {
                    return networkKeyTms;
                }
                break;
            case 1635:
                if (key.equals(networkKeyNend)) {
                    return networkKeyFive;
                }
                break;
            case 1636:
                if (key.equals(networkKeyMobrain)) {
                    // networkKeyMobrain and networkKeyKuaishou (bucket 1668) map to each other,
                    // forming a two-key cycle like the one between Unity and IronSource.
                    return networkKeyKuaishou;
                }
                break;
            case 1637:
                if (key.equals(networkKeyAdgeneration)) {
                    return networkKeyImobile;
                }
                break;
            case 1638:
                if (key.equals(networkKeyMaio)) {
                    return networkKeyPangle;
                }
                break;
            case 1660:
                if (key.equals(networkKeyAligames)) {
                    return networkKeySigmob;
                }
                break;
            case 1661:
                if (key.equals(aliasKeyPrebid)) {
                    return networkKeyPrebid;
                }
                break;
            case 1662:
                if (key.equals(networkKeyTuia)) {
                    return networkKeyOupeng;
                }
                break;
            case 1663:
                if (key.equals(aliasKeyAppnexus)) {
                    return networkKeyAppnexus;
                }
                break;
            case 1664:
                if (key.equals(networkKeyCriteo)) {
                    return networkKeyIfly;
                }
                break;
            case 1665:
                if (key.equals(networkKeyZhonghuiAds)) {
                    return networkKeyTuia;
                }
                break;
            case 1666:
                if (key.equals(networkKeyTms)) {
                    return networkKeyYoudao;
                }
                break;
            case 1667:
                if (key.equals(networkKeyFive)) {
                    return networkKeyApplovinMax;
                }
                break;
            case 1668:
                if (key.equals(networkKeyKuaishou)) {
                    return networkKeyMobrain;
                }
                break;
            case 1669:
                if (key.equals(networkKeyPangle)) {
                    return networkKeyAlibc;
                }
                break;
            case 1691:
                if (key.equals(networkKeyYky)) {
                    // From bucket 1691 on, most results are decoded on every matching call rather
                    // than read from a field, so no other lookup in this class tests these results
                    // by field.
                    return StringDecoder.decode("");
                }
                break;
            case 1692:
                if (key.equals(networkKeyImobile)) {
                    return StringDecoder.decode("");
                }
                break;
            case 1693:
                if (key.equals(networkKeySigmob)) {
                    return StringDecoder.decode("");
                }
                break;
            case 1694:
                if (key.equals(networkKeyPrebid)) {
                    // The one field result in this range: networkKeyPrebid gives networkKeyYky,
                    // and a second call puts networkKeyYky into bucket 1691 and returns that
                    // case's decoded literal.
                    return networkKeyYky;
                }
                break;
            case 1695:
                if (key.equals(networkKeyOupeng)) {
                    return StringDecoder.decode("");
                }
                break;
            case 1696:
                if (key.equals(networkKeyAppnexus)) {
                    return StringDecoder.decode("");
                }
                break;
            case 1697:
                if (key.equals(networkKeyIfly)) {
                    return StringDecoder.decode("");
                }
                break;
            case 1698:
                if (key.equals(networkKeyYoudao)) {
                    return StringDecoder.decode("");
                }
                break;
            case 1699:
                if (key.equals(networkKeyAlibc)) {
                    return StringDecoder.decode("");
                }
                break;
            // Reached when the hash matches no label; it then shares the same fallback return as a
            // failed equals.
            default:
                break;
        }
        // Decoded on each call that gets here, both for unknown hashes and for texts that collide
        // with a label but differ from the tested field.
        return StringDecoder.decode("");
    }

    /**
     * Tests six keys in six buckets and otherwise returns networkKeyApplovin. For example,
     * networkKeyFacebook comes back unchanged and networkKeyApplovin gives networkKeyAdmob.
     * networkKeyApplovinMax and networkKeyUnity, tested under labels 53 and 54 elsewhere, have no
     * bucket here, so both fall through and receive networkKeyApplovin.
     */
    public static String mapToShortKey(String key) {
        switch (key.hashCode()) {
            case 49:
                if (key.equals(networkKeyDfp)) {
                    return networkKeyMopub;
                }
                break;
            case 50:
                if (key.equals(networkKeyAdmob)) {
                    return networkKeyDfp;
                }
                break;
            case 51:
                if (key.equals(networkKeyFacebook)) {
                    return networkKeyFacebook;
                }
                break;
            case 52:
                if (key.equals(networkKeyApplovin)) {
                    return networkKeyAdmob;
                }
                break;
            case 55:
                if (key.equals(aliasKeyMopub)) {
                    // aliasKeyMopub gives networkKeyApplovinMax here, whereas mapToCanonicalKey
                    // gives networkKeyMopub for it.
                    return networkKeyApplovinMax;
                }
                break;
            case 56:
                if (key.equals(networkKeyIronSource)) {
                    return networkKeyUnity;
                }
                break;
            default:
                break;
        }
        // Unlike the other three lookups, the fallback here is a field rather than a freshly
        // decoded literal, so an unmatched key is indistinguishable from the result of any key
        // that also maps to networkKeyApplovin.
        return networkKeyApplovin;
    }

    /**
     * Tests the same six keys in the same buckets as mapToShortKey, but each result is decoded
     * inside the branch on every call. A key added to only one of the two methods gets a real
     * result from that one and the fallback from the other.
     */
    public static String mapToLegacyKey(String key) {
        switch (key.hashCode()) {
            case 49:
                if (key.equals(networkKeyDfp)) {
                    // Decode runs only after equals succeeds, so a key that collides on hash but
                    // differs in text costs no decode until the fallback.
                    return StringDecoder.decode("");
                }
                break;
            case 50:
                if (key.equals(networkKeyAdmob)) {
                    return StringDecoder.decode("");
                }
                break;
            case 51:
                if (key.equals(networkKeyFacebook)) {
                    return StringDecoder.decode("");
                }
                break;
            case 52:
                if (key.equals(networkKeyApplovin)) {
                    return StringDecoder.decode("");
                }
                break;
            case 55:
                if (key.equals(aliasKeyMopub)) {
                    return StringDecoder.decode("");
                }
                break;
            case 56:
                if (key.equals(networkKeyIronSource)) {
                    return StringDecoder.decode("");
                }
                break;
            default:
                break;
        }
        // Reached for any key outside the six tested, including networkKeyApplovinMax and
        // networkKeyUnity.
        return StringDecoder.decode("");
    }

    /**
     * Returns the name from the Network constant whose key matches, or a decoded fallback. It
     * covers more buckets than mapToCanonicalKey, including 48 and a range from 1700 up, but none
     * of the alias keys. For example, networkKeyGdt lands in bucket 1598, equals succeeds, and
     * GDT's name is returned; aliasKeyDfp matches nothing and gets the fallback, but
     * mapToCanonicalKey(aliasKeyDfp) yields networkKeyDfp, which bucket 49 names as DFP.
     */
    public static String getNetworkName(String key) {
        switch (key.hashCode()) {
            // Bucket 48 appears only in this lookup; it is the one way networkKeyMopub yields a
            // result other than a fallback.
            case 48:
                if (key.equals(networkKeyMopub)) {
                    return Network.MOPUB.getNetworkName();
                }
                break;
            case 49:
                if (key.equals(networkKeyDfp)) {
                    return Network.DFP.getNetworkName();
                }
                break;
            case 50:
                if (key.equals(networkKeyAdmob)) {
                    return Network.ADMOB.getNetworkName();
                }
                break;
            case 51:
                if (key.equals(networkKeyFacebook)) {
                    return Network.FACEBOOK.getNetworkName();
                }
                break;
            case 52:
                if (key.equals(networkKeyApplovin)) {
                    return Network.APPLOVIN.getNetworkName();
                }
                break;
            case 53:
                if (key.equals(networkKeyApplovinMax)) {
                    return Network.APPLOVIN_MAX.getNetworkName();
                }
                break;
            case 54:
                if (key.equals(networkKeyUnity)) {
                    return Network.UNITY.getNetworkName();
                }
                break;
            // Label 55 is skipped here, so aliasKeyMopub reaches the default and receives the
            // fallback.
            case 56:
                if (key.equals(networkKeyIronSource)) {
                    return Network.IRON_SOURCE.getNetworkName();
                }
                break;
            case 57:
                if (key.equals(networkKeyAdcolony)) {
                    return Network.ADCOLONY.getNetworkName();
                }
                break;
            case 1567:
                if (key.equals(networkKeyChartboost)) {
                    return Network.CHARTBOOST.getNetworkName();
                }
                break;
            case 1568:
                if (key.equals(networkKeyVungle)) {
                    return Network.VUNGLE.getNetworkName();
                }
                break;
            case 1569:
                if (key.equals(networkKeyDisplayio)) {
                    return Network.DISPLAYIO.getNetworkName();
                }
                break;
            case 1574:
                if (key.equals(networkKeyInmobi)) {
                    return Network.INMOBI.getNetworkName();
                }
                break;
            case 1575:
                if (key.equals(networkKeyFyber)) {
                    return Network.FYBER.getNetworkName();
                }
                break;
            case 1576:
                if (key.equals(networkKeyToutiao)) {
                    return Network.TOUTIAO.getNetworkName();
                }
                break;
            case 1598:
                if (key.equals(networkKeyGdt)) {
                    return Network.GDT.getNetworkName();
                }
                break;
            // Labels 1599 and 1601 are absent, so aliasKeyFlurry and aliasKey360 are named only
            // after mapToCanonicalKey turns them into networkKeyFlurry (1633) and networkKey360
            // (1602).
            case 1600:
                if (key.equals(networkKeyMarketplace)) {
                    return Network.MARKETPLACE.getNetworkName();
                }
                break;
            case 1602:
                if (key.equals(networkKey360)) {
                    return Network._360.getNetworkName();
                }
                break;
            case 1603:
                if (key.equals(networkKey4399)) {
                    return Network._4399.getNetworkName();
                }
                break;
            case 1604:
                if (key.equals(networkKeyBaidu)) {
                    return Network.BAIDU.getNetworkName();
                }
                break;
            case 1605:
                if (key.equals(networkKeyMintegral)) {
                    return Network.MINTEGRAL.getNetworkName();
                }
                break;
            case 1606:
                if (key.equals(networkKeyOppo)) {
                    return Network.OPPO.getNetworkName();
                }
                break;
            case 1607:
                if (key.equals(networkKeyVivo)) {
                    return Network.VIVO.getNetworkName();
                }
                break;
            case 1629:
                if (key.equals(networkKeyXiaomi)) {
                    return Network.XIAOMI.getNetworkName();
                }
                break;
            case 1630:
                if (key.equals(networkKeyCreative)) {
                    return Network.CREATIVE.getNetworkName();
                }
                break;
            case 1631:
                if (key.equals(networkKeyDap)) {
                    return Network.DAP.getNetworkName();
                }
                break;
            case 1632:
                if (key.equals(networkKeyAmazon)) {
                    return Network.AMAZON.getNetworkName();
                }
                break;
            case 1633:
                if (key.equals(networkKeyFlurry)) {
                    return Network.FLURRY.getNetworkName();
                }
                break;
            case 1634:
                if (key.equals(networkKeyTapjoy)) {
                    return Network.TAPJOY.getNetworkName();
                }
                break;
            case 1635:
                if (key.equals(networkKeyNend)) {
                    return Network.NEND.getNetworkName();
                }
                break;
            case 1636:
                if (key.equals(networkKeyMobrain)) {
                    return Network.MOBRAIN.getNetworkName();
                }
                break;
            case 1637:
                if (key.equals(networkKeyAdgeneration)) {
                    return Network.ADGENERATION.getNetworkName();
                }
                break;
            case 1638:
                if (key.equals(networkKeyMaio)) {
                    return Network.MAIO.getNetworkName();
                }
                break;
            case 1660:
                if (key.equals(networkKeyAligames)) {
                    return Network.ALIGAMES.getNetworkName();
                }
                break;
            case 1662:
                if (key.equals(networkKeyTuia)) {
                    return Network.TUIA.getNetworkName();
                }
                break;
            case 1664:
                if (key.equals(networkKeyCriteo)) {
                    return Network.CRITEO.getNetworkName();
                }
                break;
            case 1665:
                if (key.equals(networkKeyZhonghuiAds)) {
                    return Network.ZHONGHUI_ADS.getNetworkName();
                }
                break;
            case 1666:
                if (key.equals(networkKeyTms)) {
                    return Network.TMS.getNetworkName();
                }
                break;
            case 1667:
                if (key.equals(networkKeyFive)) {
                    return Network.FIVE.getNetworkName();
                }
                break;
            case 1668:
                if (key.equals(networkKeyKuaishou)) {
                    return Network.KUAISHOU.getNetworkName();
                }
                break;
            case 1669:
                if (key.equals(networkKeyPangle)) {
                    return Network.PANGLE.getNetworkName();
                }
                break;
            case 1691:
                if (key.equals(networkKeyYky)) {
                    return Network.YKY.getNetworkName();
                }
                break;
            case 1692:
                if (key.equals(networkKeyImobile)) {
                    return Network.IMOBILE.getNetworkName();
                }
                break;
            case 1693:
                if (key.equals(networkKeySigmob)) {
                    return Network.SIGMOB.getNetworkName();
                }
                break;
            case 1694:
                if (key.equals(networkKeyPrebid)) {
                    return Network.PREBID.getNetworkName();
                }
                break;
            case 1695:
                if (key.equals(networkKeyOupeng)) {
                    return Network.OUPENG.getNetworkName();
                }
                break;
            case 1696:
                if (key.equals(networkKeyAppnexus)) {
                    return Network.APPNEXUS.getNetworkName();
                }
                break;
            case 1697:
                if (key.equals(networkKeyIfly)) {
                    return Network.IFLY.getNetworkName();
                }
                break;
            case 1698:
                if (key.equals(networkKeyYoudao)) {
                    return Network.YOUDAO.getNetworkName();
                }
                break;
            case 1699:
                if (key.equals(networkKeyAlibc)) {
                    return Network.ALIBC.getNetworkName();
                }
                break;
            // From here on the compared key is not a field: it is decoded when a key lands in the
            // bucket, before equals runs, and no other lookup tests these keys.
            case 1700:
                if (key.equals(StringDecoder.decode(""))) {
                    return Network.QTT.getNetworkName();
                }
                break;
            case 1722:
                if (key.equals(StringDecoder.decode(""))) {
                    return Network.LINKAI.getNetworkName();
                }
                break;
            case 1723:
                if (key.equals(StringDecoder.decode(""))) {
                    return Network.JAD.getNetworkName();
                }
                break;
            case 1724:
                if (key.equals(StringDecoder.decode(""))) {
                    return Network.TOPON.getNetworkName();
                }
                break;
            case 1725:
                if (key.equals(StringDecoder.decode(""))) {
                    return Network.TRADPLUS.getNetworkName();
                }
                break;
            case 1726:
                if (key.equals(StringDecoder.decode(""))) {
                    return Network.MEISHU.getNetworkName();
                }
                break;
            case 1727:
                if (key.equals(StringDecoder.decode(""))) {
                    return Network.APPLOVIN_EXCHANGE.getNetworkName();
                }
                break;
            case 1754:
                if (key.equals(StringDecoder.decode(""))) {
                    return Network.BIGO.getNetworkName();
                }
                break;
            // An unknown hash, or a collision whose equals fails, ends at the fallback below.
            default:
                break;
        }
        // Decoded on each call that reaches it, like the fallbacks of mapToCanonicalKey and
        // mapToLegacyKey.
        return StringDecoder.decode("");
    }
}
