package com.lidroid.fileexplorer.util;

import java.io.IOException;
import java.io.Writer;

import org.a.a.b.b.c;
import org.a.a.b.b.i;
import org.a.a.b.b.j;

public class MailSender {

    /**
     * Either failing check calls smtp.b() before throwing. The message then reads smtp.o() again.
     */
    private void checkReply(c smtp) throws IOException {
        if (i.d(smtp.o())) {
            smtp.b();
            throw new IOException("Transient SMTP error " + smtp.o());
        } else if (i.e(smtp.o())) {
            smtp.b();
            throw new IOException("Permanent SMTP error " + smtp.o());
        }
    }

    /**
     * Send a mail using SMTP
     */
    public void send(String emailTo, String subject, String body) throws IOException {

        c smtp = new c("UTF-8");

        // Set timeout in milliseconds
        smtp.b(60000);

        smtp.c(true);

        // Connect to host and port
        smtp.a("smtp.exmail.qq.com", 25);

        // Every step is checked before the next one, so a rejected step ends the send with an
        // IOException.
        checkReply(smtp);

        // Login
        smtp.a("localhost", "mail@sender.example", "PASSWORD");

        checkReply(smtp);

        String fromMail = "mail@sender.example";
        String toMail = emailTo;

        // Set sender and recipient
        smtp.q(fromMail);

        checkReply(smtp);

        smtp.r(toMail);

        checkReply(smtp);

        // Prepare data for the message body
        Writer writer = smtp.C();

        // When C() returns null, no message is written and no error is raised. The method goes
        // straight on to D() and b().
        if (writer != null) {

            writer.write(new j(fromMail, toMail, subject).toString());
            writer.write(body);
            writer.close();

            smtp.A();
            checkReply(smtp);
        }
        smtp.D();

        smtp.b();
    }

}
