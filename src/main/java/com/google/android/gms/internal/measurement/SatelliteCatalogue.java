/*
 * Holds the satellite catalogue as one semicolon-separated text of name=longitude rows and turns
 * it into SatelliteInfo objects on request. satellites() splits the text into rows, cuts each row
 * at its last '=' and parses the longitude as a double. It numbers the entries from 1 in the order
 * the rows appear, so an id is simply the row's position in DATA. Nothing is cached: each call
 * parses the whole text again. Inserting or reordering rows therefore changes the id of every
 * later satellite.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

import models.SatelliteInfo;

/**
 * The satellite catalogue: geostationary satellites with their orbital positions in degrees (east positive,
 * west negative), from east to west.
 */
public final class SatelliteCatalogue {
    /** "name=longitude;" rows. */
    static final String DATA =
            "Intelsat 18=180;Eutelsat 174A=174;Eutelsat 172B=172;Horizons 3e=169;Intelsat 19=166;Optus 10=164;"
            + "Superbird-B3=162;Optus D1=160;ABS-6=159;Optus D3=156;Optus C1=156;JCSAT-2B=154;Optus D2=152;"
            + "Kacific-1=150;Nusantara Satu=146;Sky Muster II=145;Superbird-C2=144;Apstar 9=142;Express AM5=140;"
            + "Express AT2=140;Sky Muster=140;Apstar 5C=138;N-STAR c=136;Apstar 6D=134.5;Apstar 6C=134;"
            + "JCSAT-5A=132;Vinasat-1=132;Vinasat-2=131.8;ChinaSat 6C=130;Laosat-1=128.5;JCSAT-3A=128;"
            + "ChinaSat 6A=125;JCSAT-4B=124;AsiaSat 9=122;AsiaSat 6=120;Thaicom 4=119.5;Bangabandhu-1=119.1;"
            + "Telkom 3S=118;Koreasat 6=116;Koreasat 7=116;ChinaSat 6B=115.5;Koreasat 5A=113;Palapa D=113;"
            + "ChinaSat 10=110.5;BSAT-3a=110;JCSAT-110R=110;SES-9=108.2;Telkom 4=108;AsiaSat 7=105.5;"
            + "Express 103=103;AsiaSat 5=100.5;ChinaSat 11=98;SES-8=95;SES-12=95;GSAT-15=93.5;GSAT-17=93.5;"
            + "ChinaSat 9=92.2;Measat 3a=91.5;Measat 3b=91.5;Measat 3d=91.5;Yamal 401=90;ST-2=88;ChinaSat 12=87.5;"
            + "KazSat-2=86.5;Intelsat 15=85.2;GSAT-10=83;GSAT-30=83;INSAT-4A=83;Express 80=80;Thaicom 5=78.5;"
            + "Thaicom 6=78.5;Thaicom 8=78.5;Apstar 7=76.5;ABS-2=75;ABS-2A=75;GSAT-18=74;INSAT-4CR=74;"
            + "Intelsat 22=72.1;Eutelsat 70B=70.5;Intelsat 20=68.5;Intelsat 17=66;Intelsat 906=64.2;Intelsat 39=62;"
            + "Intelsat 33e=60;KazSat-3=58.5;NSS-12=57;Express AT1=56;GSAT-16=55;Yamal 402=54.9;Express AM6=53;"
            + "Al Yah 1=52.5;TurkmenAlem 52E=52;Belintersat-1=51.5;Turksat 4B=50;Yamal 601=49;GSAT-19=48;"
            + "Al Yah 2=47.5;Azerspace-1=46;Intelsat 38=45;NigComSat-1R=42.5;Turksat 3A=42;Turksat 4A=42;"
            + "Turksat 5B=42;Express AM7=40;Hellas Sat 3=39;Hellas Sat 4=39;Paksat MM1=38.2;Paksat-1R=38;"
            + "Eutelsat 36B=36;Eutelsat 36C=36;Express AMU1=36;Eutelsat 33E=33;Astra 5B=31.5;Turksat 5A=31;"
            + "Arabsat 5A=30.5;Arabsat 6A=30.5;Astra 2E=28.2;Astra 2F=28.2;Astra 2G=28.2;Badr-4=26;Badr-5=26;"
            + "Badr-6=26;Badr-7=26;Badr-8=26;Es'hail 2=25.9;Es'hail 1=25.5;Astra 3B=23.5;Eutelsat 21B=21.5;"
            + "Arabsat 5C=20;Astra 1KR=19.2;Astra 1L=19.2;Astra 1M=19.2;Astra 1N=19.2;Astra 1P=19.2;Amos-17=17;"
            + "Eutelsat 16A=16;Hot Bird 13B=13;Hot Bird 13C=13;Hot Bird 13E=13;Hot Bird 13F=13;Hot Bird 13G=13;"
            + "Eutelsat 10B=10;Eutelsat 9B=9;Eutelsat 7B=7;Eutelsat 7C=7;SES-5=5;Astra 4A=4.8;Eutelsat 3B=3.1;"
            + "Rascom QAF 1R=2.8;Thor 6=-0.8;Thor 5=-1;Thor 7=-1;Intelsat 10-02=-1;ABS-3A=-3;Amos-3=-4;"
            + "Eutelsat 5 West B=-5;Nilesat 201=-7;Nilesat 301=-7;Eutelsat 7 West A=-7.3;Eutelsat 8 West B=-8;"
            + "Eutelsat 12 West B=-12.5;Express AM8=-14;Telstar 12 Vantage=-15;Intelsat 37e=-18;Al Yah 3=-20;"
            + "SES-4=-22;Intelsat 905=-24.5;Hispasat 30W-5=-30;Hispasat 30W-6=-30;Intelsat 25=-31.5;"
            + "Intelsat 35e=-34.5;Hispasat 36W-1=-36;Telstar 11N=-37.5;SES-6=-40.5;Intelsat 32e=-43.1;"
            + "Intelsat 14=-45;SES-14=-47.5;Intelsat 23=-53;Intelsat 34=-55.5;Intelsat 21=-58;Amazonas Nexus=-61;"
            + "EchoStar 16=-61.5;Telstar 14R=-63;Telstar 19 Vantage=-63;Eutelsat 65 West A=-65;SES-10=-67;"
            + "SES-17=-67.1;ViaSat-2=-69.9;Star One C2=-70;Star One C4=-70;Arsat-1=-71.8;Nimiq 5=-72.7;"
            + "Star One C3=-75;Sky Mexico-1=-78.8;Arsat-2=-81;Nimiq 4=-82;Star One D1=-84;AMC-16=-85;SES-2=-87;"
            + "Tupac Katari=-87.2;Galaxy 28=-89;Galaxy 17=-91;Nimiq 6=-91.1;Galaxy 25=-93.1;Intelsat 30=-95;"
            + "Galaxy 3C=-95.1;Galaxy 19=-97;EchoStar 19=-97.1;Galaxy 16=-99;DirecTV 14=-99.2;SES-1=-101;"
            + "DirecTV 12=-102.8;SES-3=-103;AMC-18=-105;SES-11=-105;Anik F1R=-107.3;Anik G1=-107.3;"
            + "EchoStar 10=-110;EchoStar 11=-110;Anik F2=-111.1;Eutelsat 113 West A=-113;"
            + "Eutelsat 115 West B=-114.9;ViaSat-1=-115.1;Eutelsat 117 West A=-116.8;Anik F3=-118.7;"
            + "EchoStar 14=-119;Galaxy 23=-121;Galaxy 18=-123;Galaxy 14=-125;Galaxy 13=-127;SES-15=-129;"
            + "AMC-11=-131;Galaxy 15=-133;NSS-9=-177;";

    /**
     * Not instantiable; only the static members are used.
     */
    private SatelliteCatalogue() {
    }

    /** A new list of the catalogue's satellites, ids counted from 1 in catalogue order. */
    public static ArrayList<SatelliteInfo> satellites() {
        // String.split drops trailing empty strings, so the final ';' adds no empty row. Every
        // other row must contain '=', or substring(0, -1) below throws.
        String[] rows = DATA.split(";");
        // Sized to the row count, since every row becomes exactly one entry.
        ArrayList<SatelliteInfo> list = new ArrayList<>(rows.length);
        for (String row : rows) {
            // lastIndexOf splits at the final '=', so the name keeps everything before it as
            // written, including spaces, hyphens and apostrophes.
            int eq = row.lastIndexOf('=');
            // The id is the list size before the add plus one, so the first row gets 1 and the
            // second gets 2. For example, "Apstar 6D=134.5" gives name "Apstar 6D" and 134.5. A
            // value that is not a number makes parseDouble throw NumberFormatException.
            list.add(new SatelliteInfo(list.size() + 1, row.substring(0, eq), Double.parseDouble(row.substring(eq + 1))));
        }
        // Each call returns a new list, so a caller may change it without affecting other callers.
        return list;
    }
}
