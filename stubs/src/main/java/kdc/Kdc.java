package kdc;

import java.io.File;

import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;

/**
 * Stand-in for the site's Kerberos KDC: Apache Kerby on localhost port 88 (so as root), realm GCWS.EXAMPLE,
 * with the users given as arguments (user password ...) and the service principal gcws/localhost, whose keytab
 * it exports to target/gcws.keytab, the path jaas.conf names: run it from 002_SeldaVo. Runs until stopped.
 */
public class Kdc {

    public static void main(String[] args) throws Exception {
        start(args);
        System.out.println("KDC of GCWS.EXAMPLE on localhost:88");
        Thread.currentThread().join();
    }

    /** Starts the KDC with the users and their passwords given in pairs. */
    public static SimpleKdcServer start(String... users) throws Exception {
        File dir = new File("target/kdc");
        dir.mkdirs();
        SimpleKdcServer kdc = new SimpleKdcServer();
        kdc.setWorkDir(dir);
        kdc.setKdcRealm("GCWS.EXAMPLE");
        kdc.setKdcHost("localhost");
        kdc.setAllowUdp(true);
        kdc.setKdcTcpPort(88);
        kdc.setKdcUdpPort(88);
        kdc.init();
        kdc.start();
        for (int i = 0; i + 1 < users.length; i += 2) {
            kdc.createPrincipal(users[i], users[i + 1]);
        }
        File keytab = new File("target/gcws.keytab");
        keytab.delete();
        kdc.createAndExportPrincipals(keytab, "gcws/localhost");
        return kdc;
    }
}
