/*
 * Asks a connected client to run one named test and relays the outcome to the test case. send
 * writes command byte 4 followed by the test name. receive then reads responses and forwards each
 * type 1 message to testCase. It ends on type 2 (finish), on type 3 (fail, then an IOException) or
 * on any other byte (IOException). Every outcome is handed to owner.execute rather than applied on
 * the reading thread, and onError turns a transport failure into a TestFailure result.
 */
package unnamed;

import java.io.IOException;

class ClientRunRequest implements ClientTask
{
   @Override
   public void send( ) throws IOException
   {
      owner.out.write( ( byte ) 4 );
      owner.out.write( testName );
   }


   @Override
   public void receive( ) throws IOException
   {
      byte response;
      // Test messages (type 1) are forwarded until another response type arrives
      for ( ;; )
      {
         response = owner.binaryReader.readByte( );
         if ( response == 1 )
         {
            final TestMessage msg = owner.readMessage( );
            owner.execute( ( ) -> testCase.addResult( msg ) );
         }
         else
         {
            break;
         }
      }
      // Reached with the first byte that is not a test message; only 2 ends the run normally.
      if ( response == 2 )
      {
         owner.execute( ( ) -> owner.finishTest( testCase, resultCallback ) );
         return;
      }
      if ( response == 3 )
      {
         final TestMessage error = owner.readMessage( );
         owner.execute( ( ) -> owner.failTest( testCase, error, resultCallback ) );
         // The failure is queued through owner.execute before the throw, so the test is marked
         // failed even though the caller sees an exception.
         throw new IOException( "Application crashed" );
      }

      throw new IOException( "Unexpected response type received while running test " + response );
   }


   @Override
   public void onError( final IOException ex )
   {
      TestClientAssertions.TAG.error( "Error asking client to run test " + testName, ex );
      // Queued like the other outcomes, so the test completes with a TestFailure that carries the
      // IOException.
      owner.execute( ( ) -> owner.completeTest( new TestFailure( testCase, ex ), resultCallback ) );
   }



   ClientRunRequest( final TestRunnerConnection owner, final String testName, final TestCase testCase,
      final Completion resultCallback )
   {
      this.owner = owner;
      this.testName = testName;
      this.testCase = testCase;
      this.resultCallback = resultCallback;
   }

   final TestRunnerConnection owner;

   final String testName;

   final TestCase testCase;

   final Completion resultCallback;
}
