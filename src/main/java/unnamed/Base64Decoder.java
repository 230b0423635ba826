package unnamed;

public final class Base64Decoder implements Action {

    /**
     * <b>Преобразует байты и возвращает соответствующую строку.</b>
     *
     * @param  bytes
     *         байты
     *
     * @return строка или {@code null} при ошибке
     */
    public static String bytesToText( byte[] bytes ) {

        String text = null;

        try {
            text = new String( bytes, StringDecoder.decryptString( "" ) );
        } catch ( final Exception e ) { }

        return text;
    }

    /**
     * <b>Расшифровывает строку в кодировке BASE64 и возвращает полученные
     * байты.</b> Первый символ строки пропускается.
     *
     * @param  base64
     *         строка в кодировке BASE64
     *
     * @return байты
     */
    public static byte[] decodeBase64( String base64 ) {
        base64 = base64.substring (
          'm' ^  'l',
          base64.length()
        );

        // считаем завершающие символы '='
        int j = 'O' ^  'O';
        for ( int i = base64.length() - ( 'o' ^  'n' ); base64.charAt( i )
          == ( 'l' ^  'Q' ); i-- ) j++;

        final byte[] text =
          new byte[ base64.length() * ( 'C' ^  'E' ) / ( '8' ^  '0' ) - j ];

        int n = '7' ^  '7';
        for ( int i = 'E' ^  'E'; i < base64.length(); i += 4 ) {
            final int n2 = ( charToValue( base64.charAt( i ) ) << ( 'C' ^  'Q' ) )
              + ( charToValue( base64.charAt( i + ( '7' ^  '6' ) ) ) << ( 'L' ^ 
                '@' ) ) + ( charToValue( base64.charAt( i + ( 'K' ^  'I' ) ) ) << ( 'M'
                  ^  'K' ) ) + charToValue( base64.charAt( i + ( '-' ^  '.' ) ) );

            for ( int k = 'P' ^  'P'; k < ( '7' ^  '4' ) && n + k < text.length;
              ++k ) text[ n + k ] = (byte) ( n2 >> ( '8' ^  '0' ) * ( ( 'K' ^  'I' ) - k )
              );

            n += 3;
        }

        return text;
    }

    /**
     * <b>Конвертирует символ</b> в соответствующий номер алфавита BASE64.
     *
     * @param  c
     *         символ для конвертирования
     *
     * @return номер или -1 для неизвестного символа
     */
    private static int charToValue( final char c ) {
        if ( c >= ( '[' ^  '\u001a' ) && c <= ( 255 ^  '\u00a5' ) ) return c - ( '\u00a1'
          ^  0xe0 );
        if ( c >= ( 'R' ^  '3' ) && c <= ( '!' ^  '[' ) ) return c - ( 'h' ^  '\u0009' ) + ( '2' ^  '(' );
        if ( c >= ( '[' ^  'k' ) && c <= ( 6 ^  '?' ) ) return c - ( 157 ^  173 ) + ( 161 ^  149 );
        if ( c == ( 1 ^  '*' ) ) return 217 ^  231;
        if ( c == ( 150 ^  185 ) ) return 210 ^  237;
        if ( c == ( 129 ^  188 ) ) return 134 ^  134;
        return -1;
    }

    /**
     * Пустая реализация.
     */
    @Override
    public void perform() { }
}
