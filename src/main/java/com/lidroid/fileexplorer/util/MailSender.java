package com.lidroid.fileexplorer.util;

import java.io.IOException;
import java.io.Writer;
import java.security.GeneralSecurityException;

import org.apache.commons.net.smtp.AuthenticatingSMTPClient;
import org.apache.commons.net.smtp.SMTPReply;
import org.apache.commons.net.smtp.SimpleSMTPHeader;

public class MailSender {

    /**
     * Either failing check calls smtp.disconnect() before throwing. The message then reads smtp.getReplyCode() again.
     */
    private void checkReply(AuthenticatingSMTPClient smtp) throws IOException {
        if (SMTPReply.isNegativeTransient(smtp.getReplyCode())) {
            smtp.disconnect();
            throw new IOException("Transient SMTP error " + smtp.getReplyCode());
        } else if (SMTPReply.isNegativePermanent(smtp.getReplyCode())) {
            smtp.disconnect();
            throw new IOException("Permanent SMTP error " + smtp.getReplyCode());
        }
    }

    /**
     * Send a mail using SMTP
     */
    public void send(String emailTo, String subject, String body) throws IOException {

        AuthenticatingSMTPClient smtp = new AuthenticatingSMTPClient("TLS", "UTF-8");

        // Set timeout in milliseconds
        smtp.setDefaultTimeout(60000);

        smtp.setEndpointCheckingEnabled(true);

        // Connect to host and port
        smtp.connect(System.getProperty("lidroid.mail.server", "smtp.exmail.qq.com"), Integer.getInteger("lidroid.mail.port", 25));

        // Every step is checked before the next one, so a rejected step ends the send with an
        // IOException.
        checkReply(smtp);

        // Login
        smtp.elogin("localhost");
        try {
            smtp.auth(AuthenticatingSMTPClient.AUTH_METHOD.PLAIN, "mail@sender.example", "PASSWORD");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }

        checkReply(smtp);

        String fromMail = "mail@sender.example";
        String toMail = emailTo;

        // Set sender and recipient
        smtp.setSender(fromMail);

        checkReply(smtp);

        smtp.addRecipient(toMail);

        checkReply(smtp);

        // Prepare data for the message body
        Writer writer = smtp.sendMessageData();

        // A refused DATA gives no writer; its reply ends the send with an IOException.
        checkReply(smtp);
        if (writer != null) {

            writer.write(new SimpleSMTPHeader(fromMail, toMail, subject).toString());
            writer.write(body);
            writer.close();

            smtp.completePendingCommand();
            checkReply(smtp);
        }
        smtp.logout();

        smtp.disconnect();
    }

}
