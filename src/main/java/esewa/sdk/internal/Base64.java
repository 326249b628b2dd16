/*
 * Base64 codec over the standard alphabet. encode turns the string's default-charset bytes into
 * characters, four for each three bytes, pads the end with = and inserts a newline after every 160
 * input bytes. decode skips those newlines, maps each character back through the same alphabet and
 * rebuilds three bytes from every four characters.
 */
package esewa.sdk.internal;

public class Base64 {
    public static String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /**
     * Byte form of alphabet, filled by the static block, so index 0 to 63 gives the output
     * character for a six-bit value.
     */
    public static byte[] encodeTable = new byte[alphabet.length()];

    static
    {
        for (int i = 0; i < encodeTable.length; i++)
        {
            encodeTable[i] = (byte) alphabet.charAt(i);
        }
    }

    public static String encode(String stringValue)
    {
        byte[] bytes = stringValue.getBytes();

        int length = bytes.length;
        int extraCRLF = length / 160;
        // Output size is four characters per started 3-byte group plus one per newline; for
        // example, 5 bytes give ((5+2)/3)*4 = 8 bytes.
        byte[] buf = new byte[((length + 2) / 3) * 4 + extraCRLF];
        int inc = 0;
        // position of the current byte within its 3-byte group (0 = group complete)
        int state = 0;
        int size = 0;
        byte previous = 0;

        for (int i = 0; i < length; i++)
        {
            byte current = bytes[i];
            state++;

            if (state == 1)
            {
                // First byte of a group: its top six bits form the first character.
                buf[inc++] = encodeTable[(current >> 2) & 0x3f];
            }
            else if (state == 2)
            {
                // Second byte: the low two bits of the previous byte joined with this byte's top
                // four bits.
                buf[inc++] = encodeTable[((previous << 4) & 0x30) | ((current >> 4) & 0x0f)];
            }
            else if (state == 3)
            {
                // Third byte: the low four bits of the previous byte plus this byte's top two
                // bits, then its low six bits as the fourth character.
                buf[inc++] = encodeTable[((previous << 2) & 0x3c) | ((current >> 6) & 0x03)];
                buf[inc++] = encodeTable[current & 0x3f];
                state = 0;
            }

            // line break after every 160 input bytes
            size++;
            if (size >= 160)
            {
                buf[inc++] = (byte) '\n';
                size = 0;
            }

            previous = current;
        }

        // One leftover byte yields two characters and ==, two leftover bytes yield three
        // characters and =; for example, "ab" encodes to YWI=.
        switch (state)
        {
            case 1:
                buf[inc++] = encodeTable[((previous << 4) & 0x30)];
                buf[inc++] = '=';
                buf[inc++] = '=';

                break;
            case 2:
                buf[inc++] = encodeTable[((previous << 2) & 0x3c)];
                buf[inc++] = '=';

                break;
        }

        return new String(buf);
    }

    public static byte[] decode(String data)
    {
        int padCount = 0;

        int characterMax = data.replace("\n", "").length();
        int characterCount = 0;
        int lineBreakCount = 0;

        if (data.endsWith("="))
        {
            padCount++;
        }

        if (data.endsWith("=="))
        {
            padCount++;
        }

        // Three bytes per four characters, newlines excluded, minus padding; for example, "YWI="
        // gives 3 - 1 = 2 bytes.
        byte[] decodedBytes = new byte[((characterMax + 3) / 4) * 3 - padCount];
        int decodedBytesCount = 0;

        try
        {

            while (characterCount < data.length())
            {
                if (data.charAt(characterCount) == '\n')
                {
                    lineBreakCount++;
                    characterCount++;
                    continue;
                }

                int unicodeData = alphabet.indexOf(data.charAt(characterCount));

                // A = pad or any other character outside the alphabet stops decoding, and the
                // bytes decoded so far are kept.
                if (unicodeData == -1)
                {
                    break;
                }

                // The position within the four-character group, counted without newlines, decides
                // which bits this character adds to the current byte and which it starts in the
                // next.
                switch ((characterCount - lineBreakCount) % 4)
                {
                    case 0:
                        decodedBytes[decodedBytesCount] = (byte) (unicodeData << 2);
                        break;
                    case 1:
                        decodedBytes[decodedBytesCount++] |= (byte) ((unicodeData >> 4) & 0x03);
                        decodedBytes[decodedBytesCount] = (byte) (unicodeData << 4);
                        break;
                    case 2:
                        decodedBytes[decodedBytesCount++] |= (byte) ((unicodeData >> 2) & 0x0f);
                        decodedBytes[decodedBytesCount] = (byte) (unicodeData << 6);
                        break;
                    case 3:
                        decodedBytes[decodedBytesCount++] |= (byte) (unicodeData & 0x3f);
                        break;
                    default:
                        break;
                }
                characterCount++;
            }
        }
        catch (ArrayIndexOutOfBoundsException ie)
        {
            // malformed input: return what was decoded so far
        }

        return decodedBytes;
    }

}
